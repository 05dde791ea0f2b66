/*
 * Builds the route registration into ARouter at build time. It collects the generated
 * ARouter$$Root$$, $$Providers$$ and $$Interceptors$$ class names from target/classes, reads
 * LogisticsCenter from the arouter-api classes.jar under target/aar-x, and inserts a register call
 * for each name before every void return of loadRouterMap(). It writes the patched class into
 * target/classes. The same AAR folder is then passed to jetify(), which rewrites _ARouter's
 * support-library references to androidx. The route classes must already be compiled into
 * target/classes when main runs, or the table list comes out empty.
 */
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Adds LogisticsCenter.register("<class>") for each generated ARouter$$Root$$, $$Providers$$ and
 * $$Interceptors$$ class to the end of LogisticsCenter.loadRouterMap(), patching the original class
 * from the arouter-api AAR into target/classes. Argument: the build folder (target).
 */
public class ArouterRegister {
    /**
     * Internal name with slashes, used both as the jar entry path (plus ".class") and as the owner
     * of the injected invokestatic.
     */
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

    public static void main(String[] args) throws Exception {
        File target = new File(args[0]);
        File routes = new File(target, "classes/com/alibaba/android/arouter/routes");
        List<String> tables = new ArrayList<>();
        // list() gives null when the routes folder is missing; the list then stays empty and
        // loadRouterMap is still rewritten, with no calls added.
        String[] names = routes.list();
        if (names != null) {
            for (String name : names) {
                if (name.startsWith("ARouter$$Root$$") || name.startsWith("ARouter$$Providers$$")
                        || name.startsWith("ARouter$$Interceptors$$")) {
                    // Turns a file name into a binary class name, e.g. "ARouter$$Root$$app.class"
                    // becomes "com.alibaba.android.arouter.routes.ARouter$$Root$$app", the string
                    // passed to register().
                    tables.add("com.alibaba.android.arouter.routes." + name.replace(".class", ""));
                }
            }
        }
        // The first matching unpacked AAR folder is used here and again by jetify() at the end of
        // main.
        File[] aars = new File(target, "aar-x").listFiles((d, n) -> n.startsWith("com.alibaba.arouter-api"));
        byte[] original;
        try (ZipFile jar = new ZipFile(new File(aars[0], "classes.jar"))) {
            original = jar.getInputStream(jar.getEntry(CENTER + ".class")).readAllBytes();
        }
        // Flag 0 makes the writer compute neither frames nor max stack, so the stack size the
        // inserted code needs is set by hand in visitMaxs below.
        ClassWriter writer = new ClassWriter(0);
        new ClassReader(original).accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
                if (!name.equals("loadRouterMap")) {
                    return mv;
                }
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        // Inserts the calls before each void RETURN, so every exit path of
                        // loadRouterMap registers all tables; a method with two returns gets two
                        // copies of the calls.
                        if (opcode == Opcodes.RETURN) {
                            for (String table : tables) {
                                super.visitLdcInsn(table);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        // Each ldc/invokestatic pair pushes one string and the call pops it, so
                        // one stack slot is enough; e.g. an original max stack of 0 becomes 1.
                        super.visitMaxs(Math.max(maxStack, 1), maxLocals);
                    }
                };
            }
        }, 0);
        // Overwrites the class in target/classes with the patched bytes.
        Files.write(new File(target, "classes/" + CENTER + ".class").toPath(), writer.toByteArray());
        System.out.println("ARouter: registered " + tables);
        jetify(aars[0], target);
    }

    /**
     * An androidx app builds with Jetifier, which rewrites ARouter's android.support.v4 references to
     * androidx; do the same for _ARouter (fragment routes: instanceof/setArguments; ActivityCompat).
     */
    static void jetify(File aar, File target) throws Exception {
        String launcher = "com/alibaba/android/arouter/launcher/_ARouter";
        // Keys are internal names with slashes, because they are matched against instruction and
        // frame operands, not dotted string constants.
        java.util.Map<String, String> map = java.util.Map.of(
                "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
                "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat");
        byte[] original;
        try (ZipFile jar = new ZipFile(new File(aar, "classes.jar"))) {
            original = jar.getInputStream(jar.getEntry(launcher + ".class")).readAllBytes();
        }
        ClassWriter writer = new ClassWriter(0);
        new ClassReader(original).accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, name, desc, sig, exc)) {
                    @Override
                    public void visitTypeInsn(int opcode, String type) {
                        // Covers the type operand of NEW, CHECKCAST, INSTANCEOF and ANEWARRAY,
                        // e.g. an instanceof on the support Fragment now tests androidx Fragment.
                        super.visitTypeInsn(opcode, map.getOrDefault(type, type));
                    }

                    @Override
                    public void visitMethodInsn(int opcode, String owner, String mname, String mdesc, boolean itf) {
                        // Only the owner class is remapped; the method name and descriptor pass
                        // through unchanged.
                        super.visitMethodInsn(opcode, map.getOrDefault(owner, owner), mname, mdesc, itf);
                    }

                    @Override
                    public void visitFrame(int type, int nLocal, Object[] local, int nStack, Object[] stack) {
                        // With flags 0 the reader's stack map frames are copied as they are, and
                        // they name object types as strings; remapping them keeps the frames in
                        // step with the rewritten type instructions.
                        super.visitFrame(type, nLocal, mapAll(local), nStack, mapAll(stack));
                    }

                    private Object[] mapAll(Object[] types) {
                        if (types == null) {
                            return null;
                        }
                        // Works on a copy and leaves the reader's array as it was; Integer entries
                        // (primitive frame types) and Label entries are left as they are.
                        Object[] mapped = types.clone();
                        for (int i = 0; i < mapped.length; i++) {
                            if (mapped[i] instanceof String) {
                                mapped[i] = map.getOrDefault(mapped[i], (String) mapped[i]);
                            }
                        }
                        return mapped;
                    }
                };
            }
        }, 0);
        Files.write(new File(target, "classes/" + launcher + ".class").toPath(), writer.toByteArray());
    }
}
