// Stand-in for Minecraft/Forge: TRSRTransformation, a translation/rotation/scale of a model view (identity here), written from RSMC's calls.
package net.minecraftforge.common.model;

public final class TRSRTransformation implements IModelState {
    private static final TRSRTransformation IDENTITY = new TRSRTransformation();

    public static TRSRTransformation identity() { return IDENTITY; }
}
