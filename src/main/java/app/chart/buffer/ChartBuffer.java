package app.chart.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class ChartBuffer {

    /**
     * Four slots per entry in addPoint order, so size must be at least 4 × entries written. Writes
     * past the end throw ArrayIndexOutOfBoundsException.
     */
    public final float[] buffer;
    public int index = 0;
    public boolean inverted = false;
    public float phaseX = 1f;
    public float phaseY = 1f;
    public float barWidth =1f;
    public boolean negativesFirst = false;

    /**
     * @param size The size the buffer should have.
     */
    public ChartBuffer(int size, int steps, boolean inverted) {
        index = 0;
        buffer = new float[size];
        this.inverted = inverted;
    }

    /**
     * Adds a new x- and y-position to the buffer.
     *
     * @param left   The left position of the bar on the x-axis
     * @param top    The top position of the bar on the y-axis
     * @param right  The right position of the bar on the x-axis
     * @param bottom The bottom position of the bar on the y-axis
     */
    public void addPoint(float left, float top, float right, float bottom) {

        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    public void buildBuffer(IBarDataSet dataProvider) {
        // Float count, so phaseX partially reveals entries. 10 entries with phaseX 0.55 give 5.5,
        // and the loop writes i = 0..5.
        float bufferSize = dataProvider.getEntryCount() * phaseX;
        float halfBarWidth = barWidth / 2f;
        
        for (int i = 0; i < bufferSize; i++) {
            BarEntry e = dataProvider.getEntryForIndex(i);
            // Skipped entries write nothing, so slots at the tail keep values from an earlier
            // build.
            if (e == null) continue;

            float x = e.getX();
            float y = e.getY();

            final float left = x - halfBarWidth;
            final float right = x + halfBarWidth;
            float bottom, top;

            // The zero edge sits on the side opposite the value. With negativesFirst false, y = -4
            // gives bottom 0 and top -4.
            if (!negativesFirst) {
                bottom = y >= 0f ? y : 0;
                top = y <= 0f ? y : 0;
            } else {
                top = y >= 0f ? y : 0;
                bottom = y <= 0f ? y : 0;
            }

            // Only the non-zero edge is scaled by phaseY. For y = -4, top becomes -4 × phaseY and
            // bottom stays 0.
            if (bottom > 0f) {
                bottom *= phaseY;
            } else {
                top *= phaseY;
            }

            addPoint(left, bottom, right, top);
        }

        // Reset so the next build overwrites from slot 0.
        index = 0;
    }


}
