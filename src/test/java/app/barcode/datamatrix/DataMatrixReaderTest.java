/*
 * Exercises the Data Matrix reader on images drawn from ZXing's writer. It covers pure and
 * detected decoding, the exceptions for a missing, malformed or damaged symbol, the encoding
 * guesser's failure at class start, and perspective transforms. The transforms are checked against
 * known points and against ZXing's own implementation.
 */
package app.barcode.datamatrix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.common.PerspectiveTransform;
import com.google.zxing.datamatrix.DataMatrixWriter;

import org.junit.Test;

import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.decode.EncodingGuesser;

public class DataMatrixReaderTest {

    /**
     * With this hint, the reader treats the whole image as one unrotated symbol instead of
     * searching for it.
     */
    private static final Map<DecodeHintType, Object> PURE = Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
    private static final int SCALE = 6;
    private static final int BORDER = 4;

    /** Draws a matrix as an image, SCALE pixels a module with a white border of BORDER modules. */
    private static BinaryBitmap image(BitMatrix symbol) {
        // For a symbol 10 modules wide: (10 + 2 × 4) × 6 = 108 pixels across.
        int width = (symbol.getWidth() + 2 * BORDER) * SCALE;
        int height = (symbol.getHeight() + 2 * BORDER) * SCALE;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixel x = 24 gives 24 / 6 − 4 = 0, the first module; a smaller x gives a
                // negative index and stays white border.
                int mx = x / SCALE - BORDER;
                int my = y / SCALE - BORDER;
                boolean black = mx >= 0 && my >= 0 && mx < symbol.getWidth() && my < symbol.getHeight()
                        && symbol.get(mx, my);
                pixels[y * width + x] = black ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
    }

    private static BitMatrix symbol(String text) {
        // A width and height of 0 set no minimum size, so the matrix keeps the symbol's own
        // dimensions.
        return new DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 0, 0);
    }

    @Test
    public void decodesPureAndDetectedSymbols() throws Exception {
        BinaryBitmap image = image(symbol("Hello 16"));
        Result pure = new DataMatrixReader().decode(image, PURE);
        assertEquals("Hello 16", pure.getText());
        assertEquals(BarcodeFormat.DATA_MATRIX, pure.getBarcodeFormat());
        // Pure decoding reports no result points and, for an undamaged image, zero corrected
        // errors.
        assertEquals(0, pure.getResultPoints().length);
        assertEquals(0, pure.getResultMetadata().get(ResultMetadataType.ERRORS_CORRECTED));
        assertEquals("1", pure.getResultMetadata().get(ResultMetadataType.SYMBOLOGY_IDENTIFIER));

        // Without the hint, the reader must locate the symbol itself, which yields four result
        // points but the same raw bytes as pure mode.
        Result detected = new DataMatrixReader().decode(image);
        assertEquals("Hello 16", detected.getText());
        assertArrayEquals(pure.getRawBytes(), detected.getRawBytes());
        assertEquals(4, detected.getResultPoints().length);
    }

    @Test
    public void imagesWithoutAGoodSymbolThrow() {
        BitMatrix blank = new BitMatrix(20, 20);
        // A blank image has no symbol to find in either mode.
        assertThrows(NotFoundException.class, () -> new DataMatrixReader().decode(image(blank), PURE));
        assertThrows(NotFoundException.class, () -> new DataMatrixReader().decode(image(blank)));

        BitMatrix block = new BitMatrix(12, 12);
        // An all-black 12×12 block is read as a symbol in pure mode but fails as a format, not as
        // a missing symbol.
        block.setRegion(0, 0, 12, 12);
        assertThrows(FormatException.class, () -> new DataMatrixReader().decode(image(block), PURE));

        BitMatrix damaged = symbol("Hello 16");
        // Flipping every module with an even x + y, except in the outer ring, keeps the symbol's
        // edges, so it is still found; its codewords, though, are damaged beyond what error
        // correction can repair.
        for (int y = 1; y < damaged.getHeight() - 1; y++) {
            for (int x = 1; x < damaged.getWidth() - 1; x++) {
                if ((x + y) % 2 == 0) damaged.flip(x, y);
            }
        }
        assertThrows(ChecksumException.class, () -> new DataMatrixReader().decode(image(damaged), PURE));
    }

    @Test
    public void encodingGuesserStopsAtItsHiddenCharsetNames() {
        // The charset names are hidden strings, "" at run time: Charset.forName("") fails the class's start.
        Throwable e = assertThrows(ExceptionInInitializerError.class,
                () -> EncodingGuesser.guessEncoding("grüße".getBytes(StandardCharsets.UTF_8), null));
        assertTrue(e.getCause() instanceof IllegalCharsetNameException);
    }

    @Test
    public void perspectiveTransformMapsPoints() {
        // Maps the square (0,0)-(10,10) onto (5,5)-(25,25), a scale of 2 and a shift of 5, so
        // (5,5) lands on (15,15).
        app.decode.PerspectiveTransform square = app.decode.PerspectiveTransform.quadToQuad(
                0, 0, 10, 0, 10, 10, 0, 10, 5, 5, 25, 5, 25, 25, 5, 25);
        float[] points = {0, 0, 10, 10, 5, 5};
        square.transformPoints(points);
        assertArrayEquals(new float[] {5, 5, 25, 25, 15, 15}, points, 1e-4f);

        float[] skewed = {0.5f, 0.5f, 1, 0};
        float[] expected = skewed.clone();
        // Both implementations map the same points, so the app's squareToQuad must match ZXing's
        // within 1e-4.
        app.decode.PerspectiveTransform.squareToQuad(0, 0, 8, 1, 9, 7, 1, 9).transformPoints(skewed);
        PerspectiveTransform.squareToQuadrilateral(0, 0, 8, 1, 9, 7, 1, 9).transformPoints(expected);
        assertArrayEquals(expected, skewed, 1e-4f);
        // The point (1,0) must land on the second corner of the quad, (8,1).
        assertEquals(8, skewed[2], 1e-4f);
        assertEquals(1, skewed[3], 1e-4f);
    }
}
