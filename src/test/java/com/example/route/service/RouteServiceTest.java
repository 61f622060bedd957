/*
 * Checks that toPoint builds a JTS point with longitude as x, latitude as y and SRID 4326.
 */
package com.example.route.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.locationtech.jts.geom.Point;

class RouteServiceTest {

    @Test
    void toPointPutsLongitudeInXAndUsesWgs84() {
        Point point = new RouteService().toPoint(37.7749, -122.4194);
        assertEquals(-122.4194, point.getX());
        assertEquals(37.7749, point.getY());
        assertEquals(4326, point.getSRID());
    }
}
