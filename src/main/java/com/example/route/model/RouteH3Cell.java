/*
 * Embeddable value pairing one H3 cell index, kept as the decimal string of its long value, with
 * its zero-based position along a route, which the matching query uses for direction.
 */
package com.example.route.model;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;

import java.io.Serializable;

// Table: route_h3cells (route_id, h3cell, seq)
@Embeddable
public class RouteH3Cell implements Serializable {

    @Column(name = "h3cell", nullable = false)
    private String h3cell;

    @Column(name = "seq", nullable = false)
    private int seq;

    /**
     * JPA needs this no-argument constructor to build instances from rows.
     */
    public RouteH3Cell() {}

    public RouteH3Cell(String h3cell, int seq) {
        this.h3cell = h3cell;
        this.seq = seq;
    }

    public String getH3cell() { return h3cell; }
    public void setH3cell(String h3cell) { this.h3cell = h3cell; }

    public int getSeq() { return seq; }
    public void setSeq(int seq) { this.seq = seq; }
}
