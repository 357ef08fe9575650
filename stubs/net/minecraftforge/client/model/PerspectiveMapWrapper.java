// Stand-in for Minecraft/Forge: PerspectiveMapWrapper, a baked model with a transform per view, written from RSMC's calls.
package net.minecraftforge.client.model;

import java.util.Map;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType;
import net.minecraftforge.common.model.TRSRTransformation;

public class PerspectiveMapWrapper implements IBakedModel {
    public PerspectiveMapWrapper(IBakedModel parent, Map<TransformType, TRSRTransformation> transforms) {}
}
