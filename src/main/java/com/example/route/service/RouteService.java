/*
 * Builds JTS point geometries tagged with SRID 4326, the WGS 84 latitude and longitude reference,
 * from coordinate pairs.
 */
package com.example.route.service;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.PrecisionModel;

public class RouteService {

    private static final GeometryFactory GEOMETRY_FACTORY =
            new GeometryFactory(new PrecisionModel(), 4326);

    // Convert lat/lng to Point geometry
    public Point toPoint(double lat, double lng) {
        // JTS coordinates are x then y, so longitude goes first; swapping the arguments would put
        // the point at transposed coordinates.
        return GEOMETRY_FACTORY.createPoint(new Coordinate(lng, lat));
    }

}
