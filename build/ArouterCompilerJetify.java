import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * An androidx app builds with Jetifier, which also rewrites its annotation processors: ARouter's
 * compiler then takes androidx.fragment.app.Fragment for the fragment type it accepts @Route on
 * (it names android.support.v4.app.Fragment). Does the same to the arouter-compiler jar.
 * Arguments: the original jar, the jar to write.
 */
public class ArouterCompilerJetify {
    static final String SUPPORT = "android.support.v4.app.Fragment";
    static final String ANDROIDX = "androidx.fragment.app.Fragment";

    public static void main(String[] args) throws Exception {
        File out = new File(args[1]);
        out.getParentFile().mkdirs();
        try (ZipFile in = new ZipFile(args[0]);
             ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(out))) {
            Enumeration<? extends ZipEntry> entries = in.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                byte[] bytes = in.getInputStream(entry).readAllBytes();
                if (entry.getName().endsWith(".class")) {
                    bytes = jetify(bytes);
                }
                zip.putNextEntry(new ZipEntry(entry.getName()));
                zip.write(bytes);
                zip.closeEntry();
            }
        }
    }

    static Object map(Object value) {
        return SUPPORT.equals(value) ? ANDROIDX : value;
    }

    static byte[] jetify(byte[] original) {
        ClassWriter writer = new ClassWriter(0);
        new ClassReader(original).accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public FieldVisitor visitField(int access, String name, String desc, String sig, Object value) {
                return super.visitField(access, name, desc, sig, map(value));
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, name, desc, sig, exc)) {
                    @Override
                    public void visitLdcInsn(Object value) {
                        super.visitLdcInsn(map(value));
                    }
                };
            }
        }, 0);
        return writer.toByteArray();
    }
}
