// Stand-in for Minecraft's PoseStack: only passed through.
package com.mojang.blaze3d.vertex;

public class PoseStack {}
