// Test data: the mod explosive_utils, present only so the client can start with it installed.
package explosive.utils;

import net.minecraftforge.fml.common.Mod;

@Mod("explosive_utils")
public class ExplosiveUtils {
}
