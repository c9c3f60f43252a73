/*
 * Starts the stub client Main in its own JVM for each test. The class path holds this project's
 * classes, the stub classes and, when WITH_UTILS is passed, the test classes that hold the
 * explosive_utils mod. Typed commands go in on standard input, and the printed screens come back
 * as one string. Opened links and folders are read from opened.log in the temp folder.
 */
package lib.explosive.net;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test is one game session: the README's start command in its own JVM, fed typed lines. */
class JobsTest {
    /**
     * WITH_UTILS starts with the path separator so play can append it to its class path; passing
     * an empty string leaves the mod out.
     */
    private static final String ROOT = System.getProperty("user.dir") + "/", WITH_UTILS = ":" + ROOT + "target/test-classes";
    /**
     * Title screen at the default 320x240: columns at x 5 and 215, with rows from y 100; at 300
     * high the rows start at 130, as the authors test expects.
     */
    private static final String SIDE_BUTTONS = """
            == TitleScreen
            button "Homepage" at 5,100 size 100x20 active
            button "Mods Folder" at 5,125 size 100x20 active
            button "Mod Author" at 5,150 size 100x20 active
            button "Reddit" at 215,100 size 100x20 active
            button "Youtube" at 215,125 size 100x20 active
            button "Authors" at 215,150 size 100x20 active
            """;

    @TempDir
    Path dir;

    private String play(String classPath, String input, String... options) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                ROOT + "target/classes:" + ROOT + "stubs/target/classes" + classPath, "net.minecraft.client.main.Main");
        pb.command().addAll(List.of(options));
        // Running in the temp folder puts the game folder, the mods folder and opened.log there.
        pb.directory(dir.toFile()).environment().put("PATH", ROOT + "stubs/bin:" + System.getenv("PATH"));
        Process p = pb.start();
        p.getOutputStream().write(input.getBytes());
        // Closing stdin makes Main print end of input once the last typed line has been read.
        p.getOutputStream().close();
        return new String(p.getInputStream().readAllBytes());
    }

    /** The lines that the Windows command stand-ins log, once there are n. */
    private List<String> opened(int n) throws Exception {
        Path log = dir.resolve("opened.log");
        // Polls up to 100 times at 50 ms each, since the openers may log after the game exits; on
        // timeout it returns what exists so the assertion shows it.
        for (int i = 0; i < 100 && (!Files.exists(log) || Files.readAllLines(log).size() < n); i++) Thread.sleep(50);
        return Files.readAllLines(log);
    }

    @Test
    void titleScreenGetsSideButtonsAndNoWarningWithExplosiveUtils() throws Exception {
        assertEquals(SIDE_BUTTONS + "end of input\n", play(WITH_UTILS, ""));
    }

    @Test
    void linkButtonsOpenTheirUrls() throws Exception {
        play(WITH_UTILS, "click Homepage\nclick Mod Author\nclick Reddit\nclick Youtube\n");
        // The logged lines are sorted, so the order the openers log in does not matter.
        assertEquals(List.of("https://community.example/forum", "https://mods.example/members/mod-author/projects",
                "https://mods.example/projects/library", "https://video.example/channel"), opened(4).stream().sorted().toList());
    }

    @Test
    void modsFolderIsCreatedAndOpened() throws Exception {
        play(WITH_UTILS, "click Mods Folder\n");
        assertEquals(List.of(dir.resolve("mods").toString()), opened(1));
        assertTrue(Files.isDirectory(dir.resolve("mods")));
    }

    @Test
    void authorsScreenShowsCreditsAndBackOnlyThenBackGivesSideButtons() throws Exception {
        // Without the mod the warning comes first, hence the Ignore click; at 400x300 the centre x
        // is 200, so the 100-wide Back button sits at x 150.
        String out = play("", "click Ignore\nclick Authors\nclick Back\n", "--width", "400", "--height", "300");
        assertTrue(out.contains("""
                == AuthorsScreen
                background
                text "Owner: Mod Author - Authors: Contributor One, Contributor Two" centred at 200,140 colour ffffff
                button "Back" at 150,180 size 100x20 active
                == TitleScreen
                button "Homepage" at 5,130 size 100x20 active
                """), out);
    }

    @Test
    void warningReplacesTheFirstTitleScreenWithoutExplosiveUtils() throws Exception {
        assertEquals("""
                == ExplosiveUtilsWarningScreen
                fill 0,0 to 320,240 colour ff000000
                text "Explosive Utils not Installed" centred at 160,85 colour ffffff
                text "Would you like to download it?" centred at 160,110 colour aaaaaa
                button "Download" at 55,145 size 100x20 active
                button "Ignore" at 165,145 size 100x20 active
                end of input
                """, play("", ""));
    }

    @Test
    void ignoreBringsBackTheTitleScreenAndTheWarningStaysAway() throws Exception {
        // Three passes: the warning, the title after Ignore, then the title again after tick 1,
        // followed by end of input.
        assertTrue(play("", "click Ignore\ntick 1\n").endsWith(SIDE_BUTTONS + SIDE_BUTTONS + "end of input\n"));
    }

    @Test
    void downloadDisablesBothButtonsThenOpensThePageAndStopsOnTheThirdTick() throws Exception {
        String out = play("", "click Download\nclick Ignore\ntick 2\ntick 1\n");
        assertTrue(out.contains("size 100x20 inactive\nIgnore is inactive\n"), out);
        // Each of the four commands follows one printed screen, and the third tick stops the loop
        // before a fifth; split gives one more piece than there are headers.
        assertEquals(4, out.split("== ").length - 1, out);
        assertTrue(out.endsWith("button \"Ignore\" at 165,145 size 100x20 inactive\ngame stopped\n"), out);
        assertEquals(List.of("https://mods.example/projects/library/files"), opened(1));
    }
}
