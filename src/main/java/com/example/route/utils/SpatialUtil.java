/*
 * Converts latitude and longitude points to H3 cell indexes with one shared H3Core created when
 * the class loads. routeToH3 turns a path into an ordered list of cells, merging consecutive
 * points in the same cell and numbering each kept cell from zero. pointsToH3Set returns only the
 * unique cells, without sequence numbers.
 */
package com.example.route.utils;

import com.example.route.model.LatLngPoint;
import com.example.route.model.RouteH3Cell;
import com.uber.h3core.H3Core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SpatialUtil {

    private static H3Core h3;

    static {
        try {
            h3 = H3Core.newInstance();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String latLngToH3(double lat, double lng, int res) {
        // geoToH3 returns a long index; the decimal string form is what gets stored and compared
        // with the rider's string array.
        return String.valueOf(h3.geoToH3(lat, lng, res));
    }

    public static List<RouteH3Cell> routeToH3(List<LatLngPoint> points, int resolution) {
        List<RouteH3Cell> h3Cells = new ArrayList<>();
        int seq = 0;
        String lastH3 = null;
        for (LatLngPoint p : points) {
            String cell = latLngToH3(p.getLat(), p.getLng(), resolution);
            // Only adjacent repeats are dropped: cells A, A, B, A give A(0), B(1), A(2), so a
            // revisited cell keeps separate sequence numbers.
            if (!cell.equals(lastH3)) {
                h3Cells.add(new RouteH3Cell(cell, seq));
                seq++;
                lastH3 = cell;
            }
        }
        return h3Cells;
    }

    public static String[] pointsToH3Set(List<LatLngPoint> points, int resolution) {
        return points.stream()
                .map(p -> latLngToH3(p.getLat(), p.getLng(), resolution))
                .distinct()
                .toArray(String[]::new);
    }
}
