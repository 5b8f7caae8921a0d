// Stand-in for BlurView (com.github.Dimezis:BlurView): not served by the Maven registry here; only the members this app calls.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

/**
 * Three passes of a box blur in each direction (close to a Gaussian blur), done on the pixels in
 * place. The colours are averaged premultiplied by their alpha, so transparent pixels only fade
 * their neighbours instead of darkening them.
 */
final class SoftwareBlur {

    private SoftwareBlur() {
    }

    static Bitmap blur(Bitmap bitmap, float blurRadius) {
        int radius = Math.round(blurRadius / 3f);
        if (radius < 1) radius = blurRadius > 0 ? 1 : 0;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (radius == 0 || w == 0 || h == 0 || !bitmap.isMutable()) return bitmap;

        int[] pixels = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) pixels[i] = premultiply(pixels[i]);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, w, h, radius, true);
            boxBlur(tmp, pixels, w, h, radius, false);
        }
        for (int i = 0; i < pixels.length; i++) pixels[i] = unpremultiply(pixels[i]);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * One box blur along rows (horizontal) or columns, from src into dst. Pixels past the edge
     * repeat the edge pixel.
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * w : line;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int c = src[start + clamp(i, length) * step];
                a += c >>> 24;
                red += (c >> 16) & 0xFF;
                g += (c >> 8) & 0xFF;
                b += c & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                dst[start + i * step] = ((a / window) << 24) | ((red / window) << 16) | ((g / window) << 8) | (b / window);
                int out = src[start + clamp(i - r, length) * step];
                int in = src[start + clamp(i + r + 1, length) * step];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    private static int premultiply(int c) {
        int a = c >>> 24;
        return (a << 24) | ((((c >> 16) & 0xFF) * a / 255) << 16) | ((((c >> 8) & 0xFF) * a / 255) << 8) | ((c & 0xFF) * a / 255);
    }

    private static int unpremultiply(int c) {
        int a = c >>> 24;
        if (a == 0) return 0;
        return (a << 24) | (Math.min(255, ((c >> 16) & 0xFF) * 255 / a) << 16)
                | (Math.min(255, ((c >> 8) & 0xFF) * 255 / a) << 8) | Math.min(255, (c & 0xFF) * 255 / a);
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
