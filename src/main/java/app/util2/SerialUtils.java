/*
 * Converts objects to and from bytes with Java object serialization and swallows errors: a failure
 * prints a stack trace and returns null.
 */
package app.util2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerialUtils {
    /**
     * Null targets are skipped, and close errors are printed, never thrown.
     */
    public static void closeQuietly(Closeable target) {
        if (target == null) {
            return;
        }

        try {
            target.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if writing fails, for example when the object graph holds a non-serializable
     * type. The flush comes before toByteArray so that buffered output is included.
     */
    public static byte[] serialize(Object object) {
        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;
        byte[] serialized = null;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            oos.flush();
            serialized = baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The streams are closed in reverse order of creation.
            closeQuietly(oos);
            closeQuietly(baos);
        }
        return serialized;
    }

    public static Object deserialize(byte[] bytes) {
        // Null input returns null, and so does any read failure, such as corrupt bytes or an
        // unknown class.
        if (bytes == null) {
            return null;
        }

        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;
        Object deserialized = null;
        try {
            bais = new ByteArrayInputStream(bytes);
            ois = new ObjectInputStream(bais);
            deserialized = ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(ois);
            closeQuietly(bais);
        }
        return deserialized;
    }

}
