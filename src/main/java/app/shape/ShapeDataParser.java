/*
 * Parses one shape's path from JSON into ShapeData, scaling points by the given factor. It reads a
 * closed flag and three point lists (vertices, in tangents and out tangents). Each pair of
 * neighbouring vertices becomes one cubic curve, whose control points come from the earlier
 * vertex's out tangent and the later vertex's in tangent. A closed path gets one extra curve from
 * the last vertex back to the first.
 */
package app.shape;

import android.graphics.PointF;

import app.curve.CubicCurveData;
import app.deeplink.ShapeData;
import app.geometry.MathUtils;
import app.json.JsonParseException;
import app.json.JsonReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    /**
     * selectName returns an index into this list, so switch cases 0 to 3 map to c, v, i and o in
     * that order.
     */
    public static final JsonReader.JsonReaderOptions NAMES = JsonReader.JsonReaderOptions.of("c", "v", "i", "o");

    @Override public Object parse(JsonReader reader, float scale) throws JsonParseException {
        // The shape object may be wrapped in an array; step into it first.
        if (reader.peek() == 1) {
            reader.beginArray();
        }

        boolean closed = false;
        List<PointF> pointsArray = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    // Vertices and both tangent lists are read by the same KeyframeParser helper
                    // with the same scale.
                    pointsArray = KeyframeParser.readPoints(reader, scale);
                    break;
                case 2:
                    inTangents = KeyframeParser.readPoints(reader, scale);
                    break;
                case 3:
                    outTangents = KeyframeParser.readPoints(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Step out of the wrapping array, if there was one.
        if (reader.peek() == 2) {
            reader.endArray();
        }

        // All three lists must be present. The closed flag may be absent, in which case it stays
        // false.
        if (pointsArray == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // With no vertices, the result starts at a new PointF with no curves, and closed is
        // reported as false even if the JSON said true.
        if (pointsArray.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
        }
        int length = pointsArray.size();
        PointF vertex = pointsArray.get(0);
        List<CubicCurveData> points = new ArrayList<>(length);
        // Starting at 1 gives n-1 curves for n vertices. For example, 3 vertices give 2 curves
        // here, plus 1 if closed, for 3 in total. Each tangent list needs at least as many entries
        // as there are vertices, or get throws.
        for (int i = 1; i < length; i++) {
            PointF point = pointsArray.get(i);
            PointF previousPoint = pointsArray.get(i - 1);

            PointF cp1 = outTangents.get(i - 1);
            PointF cp2 = inTangents.get(i);

            // cp1 combines the previous vertex with its own out tangent, and cp2 combines the
            // current vertex with its own in tangent.
            PointF shapeCp1 = MathUtils.addPoints(previousPoint, cp1);
            PointF shapeCp2 = MathUtils.addPoints(point, cp2);

            points.add(new CubicCurveData(shapeCp1, shapeCp2, point));
        }

        // With a single vertex and closed set, the closing curve runs from that vertex back to
        // itself.
        if (closed) {
            PointF point = pointsArray.get(0);
            PointF previousPoint = pointsArray.get(length - 1);

            PointF cp1 = outTangents.get(length - 1);
            PointF cp2 = inTangents.get(0);

            PointF shapeCp1 = MathUtils.addPoints(previousPoint, cp1);
            PointF shapeCp2 = MathUtils.addPoints(point, cp2);

            points.add(new CubicCurveData(shapeCp1, shapeCp2, point));
        }

        return new ShapeData(vertex, closed, points);
    }

}
