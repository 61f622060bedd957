/*
 * Maps a published route to the routes table. Its raw points sit in one jsonb column in input
 * order, while its H3 cells live in the route_h3cells table keyed by route_id and come back sorted
 * by seq. Both lists start empty, so a new Route has empty lists rather than null.
 */
package com.example.route.model;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OrderBy;
import jakarta.persistence.Table;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.annotations.JdbcTypeCode;
import org.hibernate.type.SqlTypes;

// Table: routes (id, points)
@Entity
@Table(name = "routes")
public class Route {

    /**
     * The database assigns the id on insert, so it is null until the entity is saved, and no
     * setter exists.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    // Kept as jsonb in its given order; jsonb, unlike json, allows SELECT DISTINCT r.*.
    @JdbcTypeCode(SqlTypes.JSON)
    @Column(name = "points", columnDefinition = "jsonb")
    private List<LatLngPoint> points = new ArrayList<>();

    /**
     * Cells load together with each route rather than lazily, and sorting by seq keeps them in the
     * route's cell order.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @CollectionTable(name = "route_h3cells", joinColumns = @JoinColumn(name = "route_id"))
    @OrderBy("seq")
    private List<RouteH3Cell> h3cells = new ArrayList<>();

    public Long getId() { return id; }

    public List<LatLngPoint> getPoints() { return points; }
    public void setPoints(List<LatLngPoint> points) { this.points = points; }

    public List<RouteH3Cell> getH3cells() { return h3cells; }
    public void setH3cells(List<RouteH3Cell> h3cells) { this.h3cells = h3cells; }
}
