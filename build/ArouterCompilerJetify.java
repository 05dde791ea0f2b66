import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * An androidx app builds with Jetifier, which also rewrites its annotation processors: arouter-compiler
 * then accepts @Route on androidx fragments (it looks for android.support.v4.app.Fragment). Does the
 * same: writes com.alibaba:arouter-compiler:1.5.2-androidx into the local Maven repository, the 1.5.2
 * jar with that class name mapped to androidx, and its POM under the new version.
 * Arguments: the local repository folder, and the folder the build copied the 1.5.2 jar and POM into.
 */
public class ArouterCompilerJetify {
    /**
     * Keys are dotted class names, because the compiler holds them as string constants. They are
     * not slash-separated internal names. Only exact matches are mapped.
     */
    static final Map<String, String> MAP = Map.of(
            "android.support.v4.app.Fragment", "androidx.fragment.app.Fragment");

    public static void main(String[] args) throws Exception {
        File dir = new File(args[0], "com/alibaba/arouter-compiler");
        File jar = new File(args[1], "arouter-compiler-1.5.2.jar");
        File pom = new File(args[1], "arouter-compiler-1.5.2.pom");
        File outDir = new File(dir, "1.5.2-androidx");
        File outJar = new File(outDir, "arouter-compiler-1.5.2-androidx.jar");
        File outPom = new File(outDir, "arouter-compiler-1.5.2-androidx.pom");
        // Skips the work when both outputs exist and the jar is no older than the 1.5.2 jar. The
        // POM's timestamp is not compared.
        if (outJar.isFile() && outPom.isFile() && outJar.lastModified() >= jar.lastModified()) {
            return;
        }
        outDir.mkdirs();
        // Writes to a .tmp file and moves it into place afterwards. A run cut short then leaves no
        // partial jar that the check above would accept as done.
        File tmp = new File(outDir, outJar.getName() + ".tmp");
        try (ZipFile in = new ZipFile(jar); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp.toPath()))) {
            Enumeration<? extends ZipEntry> entries = in.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                byte[] bytes;
                try (InputStream is = in.getInputStream(entry)) {
                    bytes = is.readAllBytes();
                }
                if (entry.getName().endsWith(".class")) {
                    bytes = jetify(bytes);
                }
                // A fresh entry with only the name is used because a rewritten class can change
                // length. The stream then works out size and CRC itself instead of reusing the
                // source entry's values.
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(bytes);
                out.closeEntry();
            }
        }
        // REPLACE_EXISTING is needed because an older output jar is still there when the 1.5.2 jar
        // is newer.
        Files.move(tmp.toPath(), outJar.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // Replaces every exact <version>1.5.2</version> tag in the POM, not only the project's own
        // version.
        String text = new String(Files.readAllBytes(pom.toPath()), "UTF-8")
                .replace("<version>1.5.2</version>", "<version>1.5.2-androidx</version>");
        Files.write(outPom.toPath(), text.getBytes("UTF-8"));
        System.out.println("ARouter: jetified compiler in " + outDir);
    }

    /** Rewrites string constants (ldc and constant fields) that name a support-library class. */
    static byte[] jetify(byte[] original) {
        // Flags 0: frames and max stack are not recomputed. Only constant values change, so both
        // stay valid.
        ClassWriter writer = new ClassWriter(0);
        new ClassReader(original).accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public FieldVisitor visitField(int access, String name, String desc, String sig, Object value) {
                // value is non-null only for fields with a constant value. Other fields pass
                // through unchanged.
                return super.visitField(access, name, desc, sig, map(value));
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, name, desc, sig, exc)) {
                    @Override
                    public void visitLdcInsn(Object value) {
                        // ldc operands can also be numbers or Types, and map() leaves those
                        // unchanged.
                        super.visitLdcInsn(map(value));
                    }
                };
            }
        }, 0);
        return writer.toByteArray();
    }

    static Object map(Object value) {
        // Non-strings and unlisted strings are returned as they are. For example,
        // "android.support.v4.app.FragmentActivity" is not rewritten.
        return value instanceof String ? MAP.getOrDefault(value, (String) value) : value;
    }
}
