// Rewrites a library jar built against the old Android support library so that it uses androidx
// (what Android Gradle's "jetifier" does at build time; Maven has no such step). Used by
// build-tools/android-resources.sh on AARs whose classes still name android.support.* (the served
// SmartRefreshLayout 2.x, io.github.scwang90:refresh-layout-kernel, is one).
// Usage: java -cp asm.jar:asm-commons.jar:asm-tree.jar build-tools/Jetify.java IN.jar OUT.jar
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Copies a jar entry by entry into a new jar. Each .class file goes through ASM so that every
 * class name it refers to is renamed by REMAPPER, and every other entry's bytes are written
 * unchanged. REMAPPER looks up a name first in CLASSES and then by package prefix in PACKAGES.
 */
public class Jetify {
    static final Map<String, String> CLASSES = Map.of(
        "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
        "android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter",
        "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView",
        "android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager",
        "android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout",
        "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
    /**
     * Tried only after CLASSES misses, in array order, and the first matching prefix wins; e.g.
     * android/support/v7/widget/Toolbar becomes androidx/appcompat/widget/Toolbar.
     */
    static final String[][] PACKAGES = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v4/graphics/", "androidx/core/graphics/"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v7/app/", "androidx/appcompat/app/"},
        {"android/support/v7/widget/", "androidx/appcompat/widget/"},
    };

    static final Remapper REMAPPER = new Remapper() {
        @Override public String map(String name) {
            // Only the part before the first '$' is looked up, and the nested suffix is appended
            // back, so android/support/v7/widget/RecyclerView$Adapter becomes
            // androidx/recyclerview/widget/RecyclerView$Adapter.
            int d = name.indexOf('$');
            String outer = d < 0 ? name : name.substring(0, d);
            String inner = d < 0 ? "" : name.substring(d);
            // Exact matches must win over prefixes: ViewPager would otherwise fall under the
            // v4/view prefix and land in androidx/core/view.
            String to = CLASSES.get(outer);
            if (to != null) return to + inner;
            for (String[] p : PACKAGES) {
                if (outer.startsWith(p[0])) return p[1] + outer.substring(p[0].length()) + inner;
            }
            // Names matching no rule, such as java/lang/String, pass through as they are.
            return name;
        }
    };

    public static void main(String[] args) throws IOException {
        Path in = Paths.get(args[0]), out = Paths.get(args[1]);
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                byte[] bytes = zin.readAllBytes();
                if (!e.isDirectory() && e.getName().endsWith(".class")) {
                    ClassReader reader = new ClassReader(bytes);
                    // With flags 0 nothing is recomputed, so no class hierarchy has to be loaded;
                    // the visited max values and frames are copied, with their names remapped.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, REMAPPER), 0);
                    bytes = writer.toByteArray();
                }
                // A fresh entry carries only the name, so the input entry's time and other fields
                // are not copied.
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(bytes);
                zout.closeEntry();
            }
        }
    }
}
