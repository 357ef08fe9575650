// Stand-in for Minecraft: a change to an attribute; getAmount is open (RSMC overrides func_111164_d).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID getID() { return id; }

    public Operation getOperation() { return operation; }

    public double func_111164_d() { return amount; }

    public double getAmount() { return func_111164_d(); }

    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }
}
