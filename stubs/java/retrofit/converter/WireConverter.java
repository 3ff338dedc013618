// Stand-in for retrofit's converter-wire (retrofit.converter.WireConverter), which no registry serves
// in this form for Retrofit 1.9 with Wire 1.3.3. It converts for real with Wire.
package retrofit.converter;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * A {@link Converter} that reads and writes Wire protocol buffer messages
 * ({@code application/x-protobuf}).
 */
public class WireConverter implements Converter {
    private static final String MIME_TYPE = "application/x-protobuf";

    private final Wire wire;

    public WireConverter() {
        this(new Wire());
    }

    public WireConverter(Wire wire) {
        this.wire = wire;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        if (!(type instanceof Class<?>)) {
            throw new IllegalArgumentException("Expected a raw Class<?> but was " + type);
        }
        Class<?> c = (Class<?>) type;
        if (!Message.class.isAssignableFrom(c)) {
            throw new IllegalArgumentException("Expected a proto message but was " + c.getName());
        }
        if (!MIME_TYPE.equalsIgnoreCase(body.mimeType())) {
            throw new ConversionException("Expected a proto but was: " + body.mimeType());
        }

        InputStream in = null;
        try {
            in = body.in();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return wire.parseFrom(out.toByteArray(), (Class<Message>) c);
        } catch (IOException e) {
            throw new ConversionException(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        if (!(object instanceof Message)) {
            throw new IllegalArgumentException(
                    "Expected a proto message but was " + (object != null ? object.getClass().getName() : "null"));
        }
        return new TypedByteArray(MIME_TYPE, ((Message) object).toByteArray());
    }
}
