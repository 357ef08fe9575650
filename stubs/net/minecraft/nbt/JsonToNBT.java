// Stand-in for Minecraft: reads NBT from its text form ({key:value, ...}, [..], [I;..], "strings", 1b/2s/3L/4f/5d numbers), written from RSMC's calls.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class JsonToNBT {
    private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");
    private final String s;
    private int i;

    private JsonToNBT(String s) { this.s = s; }

    public static CompoundNBT getTagFromJson(String json) {
        JsonToNBT p = new JsonToNBT(json);
        INBT tag = p.value();
        p.skip();
        if (!(tag instanceof CompoundNBT c) || p.i < p.s.length()) throw p.error("Expected a compound");
        return c;
    }

    private IllegalArgumentException error(String message) { return new IllegalArgumentException(message + " at: " + s.substring(0, Math.min(i, s.length())) + "<--[HERE]"); }

    private void skip() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

    private char peek() {
        skip();
        if (i >= s.length()) throw error("Unexpected end");
        return s.charAt(i);
    }

    private void expect(char c) {
        if (peek() != c) throw error("Expected '" + c + "'");
        i++;
    }

    private INBT value() {
        char c = peek();
        if (c == '{') return compound();
        if (c == '[') return list();
        if (c == '"' || c == '\'') return new StringNBT(quoted());
        return primitive(unquoted());
    }

    private CompoundNBT compound() {
        expect('{');
        CompoundNBT c = new CompoundNBT();
        while (peek() != '}') {
            String key = peek() == '"' || peek() == '\'' ? quoted() : unquoted();
            expect(':');
            c.put(key, value());
            if (peek() == ',') i++;
        }
        i++;
        return c;
    }

    private INBT list() {
        expect('[');
        if (s.startsWith("I;", i)) {
            i += 2;
            List<Integer> ints = new ArrayList<>();
            while (peek() != ']') {
                ints.add(Integer.parseInt(unquoted()));
                if (peek() == ',') i++;
            }
            i++;
            return new IntArrayNBT(ints.stream().mapToInt(Integer::intValue).toArray());
        }
        ListNBT l = new ListNBT();
        while (peek() != ']') {
            l.add(value());
            if (peek() == ',') i++;
        }
        i++;
        return l;
    }

    private String quoted() {
        char q = s.charAt(i++);
        StringBuilder sb = new StringBuilder();
        while (i < s.length() && s.charAt(i) != q) {
            char c = s.charAt(i++);
            if (c == '\\' && i < s.length()) c = s.charAt(i++);
            sb.append(c);
        }
        if (i >= s.length()) throw error("Unclosed string");
        i++;
        return sb.toString();
    }

    private String unquoted() {
        skip();
        int start = i;
        while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "_-.+".indexOf(s.charAt(i)) >= 0)) i++;
        if (start == i) throw error("Expected a value");
        return s.substring(start, i);
    }

    private static INBT primitive(String v) {
        try {
            if (v.length() > 1) {
                String n = v.substring(0, v.length() - 1);
                switch (Character.toLowerCase(v.charAt(v.length() - 1))) {
                    case 'b': if (INT.matcher(n).matches()) return new ByteNBT(Byte.parseByte(n)); break;
                    case 's': if (INT.matcher(n).matches()) return new IntNBT(Short.parseShort(n)); break;
                    case 'l': if (INT.matcher(n).matches()) return new LongNBT(Long.parseLong(n)); break;
                    case 'f': if (DOUBLE.matcher(n).matches()) return new FloatNBT(Float.parseFloat(n)); break;
                    case 'd': if (DOUBLE.matcher(n).matches()) return new DoubleNBT(Double.parseDouble(n)); break;
                }
            }
            if (INT.matcher(v).matches()) return new IntNBT(Integer.parseInt(v));
            if (DOUBLE.matcher(v).matches()) return new DoubleNBT(Double.parseDouble(v));
        } catch (NumberFormatException ignored) {}
        if (v.equalsIgnoreCase("true")) return new ByteNBT((byte) 1);
        if (v.equalsIgnoreCase("false")) return new ByteNBT((byte) 0);
        return new StringNBT(v);
    }
}
