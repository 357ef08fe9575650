// Stand-in for Minecraft: an outcome with its result, written from RSMC's calls.
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType type;

    public ActionResult(ActionResultType type, T result) {
        this.type = type;
    }

    public static <T> ActionResult<T> newResult(ActionResultType type, T result) { return new ActionResult<>(type, result); }

    public ActionResultType getType() { return type; }
}
