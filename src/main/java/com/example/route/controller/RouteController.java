/*
 * Exposes HTTP endpoints under /route for publishing routes, listing them and finding routes that
 * a rider's path fits. Publishing turns the route's points into an ordered list of resolution-9 H3
 * cells through SpatialUtil before saving. Matching turns the rider's points into cells the same
 * way and hands the cell strings to the repository's native query. Both endpoints must use the
 * same resolution, or the stored and requested cell strings can never coincide.
 */
package com.example.route.controller;

import com.example.route.dto.RouteMatchRequest;
import com.example.route.model.LatLngPoint;
import com.example.route.model.Route;
import com.example.route.model.RouteH3Cell;
import com.example.route.repository.RouteRepository;
import com.example.route.utils.SpatialUtil;

import java.util.List;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/route")
public class RouteController {

    private final RouteRepository repository;

    public RouteController(RouteRepository repository) {
        this.repository = repository;
    }

    // Publish route with bulk H3 conversion
    @PostMapping("/publish")
    public ResponseEntity<Route> publishRoute(@RequestBody Route route) {
        List<RouteH3Cell> h3cells = SpatialUtil.routeToH3(route.getPoints(), 9);
        route.setH3cells(h3cells);
        Route saved = repository.save(route);
        return ResponseEntity.ok(saved);
    }


    // View all routes
    @GetMapping("/all")
    public List<Route> getAllRoutes() {
        return repository.findAll();
    }

    // Rider route matching
    @PostMapping("/match")
    public ResponseEntity<List<Route>> matchRoutes(@RequestBody RouteMatchRequest request) {
        List<LatLngPoint> points = request.getPoints();

        // Only null is rejected; an empty list gives an empty cell array, which ANY matches
        // against nothing, so the response is an empty list.
        if (points == null) {
            return ResponseEntity.badRequest().body(List.of());
        }

        // Only the cell strings are passed on and the rider's sequence numbers are dropped, so the
        // query checks ordering only against the stored route.
        String[] riderH3 = SpatialUtil.routeToH3(points, 9)
                .stream()
                .map(RouteH3Cell::getH3cell)
                .toArray(String[]::new);

        List<Route> matches = repository.findMatchingRoutes(riderH3);

        return ResponseEntity.ok(matches);
    }
}
