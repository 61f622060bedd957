/*
 * Carries the JSON body of a route match request; points stays null when the body omits them.
 */
package com.example.route.dto;

import com.example.route.model.LatLngPoint;

import java.util.List;

public class RouteMatchRequest {

    private List<LatLngPoint> points;

    public List<LatLngPoint> getPoints() { return points; }
    public void setPoints(List<LatLngPoint> points) { this.points = points; }
}
