/*
 * Spring Data repository for Route entities that adds a native SQL route search over the stored
 * cell rows.
 */
package com.example.route.repository;

import com.example.route.model.Route;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

/**
 * A route matches when two of its cell rows both appear in the rider's array and the first comes
 * earlier in the route. A rider whose points all fall in one cell matches only routes that revisit
 * that cell. DISTINCT drops duplicates from multiple matching pairs, and LIMIT 3 without ORDER BY
 * leaves unspecified which three are returned.
 */
@Repository
public interface RouteRepository extends JpaRepository<Route, Long> {

    // rp.seq < rd.seq keeps the rider's cells in the route's direction
    @Query(value = """
    SELECT DISTINCT r.*
    FROM routes r
    JOIN route_h3cells rp ON rp.route_id = r.id
    JOIN route_h3cells rd ON rd.route_id = r.id
    WHERE rp.h3cell = ANY(:riderH3)
      AND rd.h3cell = ANY(:riderH3)
      AND rp.seq < rd.seq
   LIMIT 3
""", nativeQuery = true)
    List<Route> findMatchingRoutes(@Param("riderH3") String[] riderH3);

}
