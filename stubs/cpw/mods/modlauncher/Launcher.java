// Stand-in for ModLauncher: the launcher instance, handing out the class loader that loaded the mod.
package cpw.mods.modlauncher;

public class Launcher {
    public static Launcher INSTANCE = new Launcher();

    private final ClassLoader classLoader = Launcher.class.getClassLoader();
}
