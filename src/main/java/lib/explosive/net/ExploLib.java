/*
 * Registers the mod id explolib through @Mod; the class body is empty.
 */
package lib.explosive.net;

import net.minecraftforge.fml.common.Mod;

@Mod("explolib")
public class ExploLib {
}
