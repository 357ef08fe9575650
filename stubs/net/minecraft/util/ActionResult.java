// Stand-in for Minecraft: an outcome with its result, written from RSMC's calls.
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType type;
    private final T result;

    public ActionResult(ActionResultType type, T result) {
        this.type = type;
        this.result = result;
    }

    public static <T> ActionResult<T> newResult(ActionResultType type, T result) { return new ActionResult<>(type, result); }

    public ActionResultType getType() { return type; }

    public T getResult() { return result; }

    public ActionResultType func_188397_a() { return type; }

    public T func_188398_b() { return result; }
}
