// Stand-in for Minecraft 1.20.1 / Forge 47 so the mod builds and runs without the game.
package net.minecraft.client.renderer;

public class PostPass {
    final EffectInstance effect;

    PostPass(EffectInstance effect) {
        this.effect = effect;
    }
}
