// The WeChat OpenSDK's classes are Java 7 class files (version 51) whose StackMapTable attributes
// were stripped (Android's dex tools don't need them). The JVM that runs the tests rejects such a
// class ("Expecting a stackmap frame"). A Java 6 class file (version 50) may go without frames: the
// JVM then verifies it by type inference. The SDK uses nothing newer than Java 6 (no invokedynamic,
// method handles or method types), so its frameless classes are marked version 50.
// Usage: java build/Java6Frames.java <classes dir> <class file path>...
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class Java6Frames {
    public static void main(String[] args) throws IOException {
        Path dir = Path.of(args[0]);
        byte[] frames = "StackMapTable".getBytes(StandardCharsets.UTF_8);
        for (int i = 1; i < args.length; i++) {
            Path file = dir.resolve(args[i]);
            byte[] b = Files.readAllBytes(file);
            if (b.length > 8 && (b[7] & 0xff) == 51 && !contains(b, frames)) {
                b[7] = 50;
                Files.write(file, b);
            }
        }
    }

    private static boolean contains(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
