/*
 * Tests the H3 helpers in SpatialUtil directly, without starting Spring: route conversion, set
 * conversion and the string form of a cell index.
 */
package com.example.route.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.route.model.LatLngPoint;
import com.example.route.model.RouteH3Cell;
import com.uber.h3core.H3Core;

import java.util.List;

import org.junit.jupiter.api.Test;

class SpatialUtilTest {

    private static final LatLngPoint A = new LatLngPoint(37.7749, -122.4194);
    private static final LatLngPoint B = new LatLngPoint(37.7849, -122.4094);

    @Test
    void routeToH3DropsOnlyFollowingRepeatsWhilePointsToH3SetDropsAll() {
        String a = SpatialUtil.latLngToH3(A.getLat(), A.getLng(), 9);
        String b = SpatialUtil.latLngToH3(B.getLat(), B.getLng(), 9);
        // In A, A, B, A only the second A repeats its neighbour, so the route keeps a, b, a with
        // seq 0 to 2, while the set form keeps each cell once in first-seen order.
        List<RouteH3Cell> cells = SpatialUtil.routeToH3(List.of(A, A, B, A), 9);
        assertEquals(List.of(a, b, a), cells.stream().map(RouteH3Cell::getH3cell).toList());
        assertEquals(List.of(0, 1, 2), cells.stream().map(RouteH3Cell::getSeq).toList());
        assertArrayEquals(new String[] {a, b}, SpatialUtil.pointsToH3Set(List.of(A, A, B, A), 9));
    }

    @Test
    void latLngToH3GivesTheDecimalIndex() throws Exception {
        // The index comes back as a decimal string, so parsing it as a long and asking H3 for its
        // resolution checks both the format and the level.
        long index = Long.parseLong(SpatialUtil.latLngToH3(A.getLat(), A.getLng(), 9));
        assertEquals(9, H3Core.newInstance().h3GetResolution(index));
    }
}
