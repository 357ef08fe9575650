// Stand-in for Forge: an event with a type argument that listeners filter on (RegistryEvent.Register<T>).
package net.minecraftforge.eventbus.api;

public interface IGenericEvent<T> {
    Class<?> getGenericType();
}
