package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Part of the stand-in for the app's news and user API (see StubServer): the pictures the seed
 * data names (article images, photos, special-content banners) are not at hand, so each name gets
 * a small PNG drawn here, a two-colour gradient with diagonal stripes whose colours come from the
 * name. The same name always gives the same picture: 320x180, or square when the name ends in
 * "-1x1".
 */
final class Images {

    private static final Map<String, byte[]> cache = new ConcurrentHashMap<>();

    private Images() {
    }

    static byte[] png(String name) {
        return cache.computeIfAbsent(name, Images::draw);
    }

    private static byte[] draw(String name) {
        int width = name.endsWith("-1x1") ? 180 : 320;
        int height = 180;
        int hash = name.hashCode();
        float hue = (hash & 0xffff) / 65536f;
        int top = hsv(hue, 0.55f, 0.85f);
        int bottom = hsv((hue + 0.12f) % 1f, 0.75f, 0.45f);
        byte[] raw = new byte[height * (1 + width * 3)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0; // filter: none
            float t = y / (float) (height - 1);
            for (int x = 0; x < width; x++) {
                boolean stripe = ((x + y) / 24) % 2 == 0;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    int a = (top >> shift) & 0xff;
                    int b = (bottom >> shift) & 0xff;
                    int c = Math.round(a + (b - a) * t);
                    raw[i++] = (byte) (stripe ? Math.min(255, c + 18) : c);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height)
                .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            packed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /**
     * 0xRRGGBB of a hue, saturation and value, each 0..1.
     */
    private static int hsv(float h, float s, float v) {
        float c = v * s;
        float hp = h * 6f;
        float x = c * (1 - Math.abs(hp % 2 - 1));
        float r = 0, g = 0, b = 0;
        switch ((int) hp) {
            case 0: r = c; g = x; break;
            case 1: r = x; g = c; break;
            case 2: g = c; b = x; break;
            case 3: g = x; b = c; break;
            case 4: r = x; b = c; break;
            default: r = c; b = x; break;
        }
        float m = v - c;
        return (Math.round((r + m) * 255) << 16) | (Math.round((g + m) * 255) << 8) | Math.round((b + m) * 255);
    }
}
