// Stand-in for Minecraft: a list without nulls, with a default element, written from RSMC's calls.
package net.minecraft.util;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> delegate;
    private final E defaultElement;

    protected NonNullList(List<E> delegate, E defaultElement) {
        this.delegate = delegate;
        this.defaultElement = defaultElement;
    }

    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>(), null); }

    public static <E> NonNullList<E> withSize(int size, E fill) {
        Objects.requireNonNull(fill);
        List<E> list = new ArrayList<>(Collections.nCopies(size, fill));
        return new NonNullList<>(list, fill);
    }

    @Override public E get(int i) { return delegate.get(i); }

    @Override public E set(int i, E e) { return delegate.set(i, Objects.requireNonNull(e)); }

    @Override public void add(int i, E e) { delegate.add(i, Objects.requireNonNull(e)); }

    @Override public E remove(int i) { return delegate.remove(i); }

    @Override public int size() { return delegate.size(); }

    @Override public void clear() {
        if (defaultElement == null) delegate.clear();
        else Collections.fill(delegate, defaultElement);
    }
}
