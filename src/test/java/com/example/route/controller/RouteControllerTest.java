/*
 * Runs the whole application with a mock HTTP layer and checks the publish, all and match
 * endpoints end to end against the real repository. Each test starts from an empty table,
 * publishes routes through the same endpoint, then inspects the JSON responses. Points are raw
 * JSON strings, so request bodies match what a client sends.
 */
package com.example.route.controller;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.example.route.repository.RouteRepository;
import com.example.route.utils.SpatialUtil;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class RouteControllerTest {

    /**
     * The publish test expects A, B and C to land in three different resolution-nine cells.
     */
    private static final String A = "{\"lat\":37.7749,\"lng\":-122.4194}";
    private static final String B = "{\"lat\":37.7849,\"lng\":-122.4094}";
    private static final String C = "{\"lat\":37.7949,\"lng\":-122.3994}";
    /**
     * FAR lies far from A, B and C, so it shares no cell with any published route.
     */
    private static final String FAR = "{\"lat\":10.0,\"lng\":10.0}";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private RouteRepository repository;

    /**
     * Emptying the table before each test keeps counts, such as the two routes in the listing
     * test, independent of test order.
     */
    @BeforeEach
    void clear() {
        repository.deleteAll();
    }

    private ResultActions send(String path, String body) throws Exception {
        return mvc.perform(post(path).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * Joins the given point strings into one points array, so publish(A, B) sends a body whose
     * points hold A then B.
     */
    private ResultActions publish(String... points) throws Exception {
        return send("/route/publish", "{\"points\":[" + String.join(",", points) + "]}");
    }

    @Test
    void publishStoresResolutionNineCellsWithSeqFromZero() throws Exception {
        // The repeated A collapses, so four points give three cells numbered 0, 1 and 2, while all
        // four points are kept.
        publish(A, A, B, C)
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.id").isNumber())
                .andExpect(jsonPath("$.points.length()").value(4))
                .andExpect(jsonPath("$.h3cells[0].h3cell").value(SpatialUtil.latLngToH3(37.7749, -122.4194, 9)))
                .andExpect(jsonPath("$.h3cells[*].seq", contains(0, 1, 2)));
    }

    @Test
    void allListsPublishedRoutesWithTheirPoints() throws Exception {
        publish(A, B);
        publish(C);
        mvc.perform(get("/route/all"))
                .andExpect(jsonPath("$.length()").value(2))
                .andExpect(jsonPath("$[*].points.length()", containsInAnyOrder(2, 1)));
    }

    @Test
    void matchNeedsTwoRouteCellsAndPoints() throws Exception {
        publish(A, B, C);
        // A and C each match a cell of the published route, which gives this one match, returned
        // with its full three-cell list.
        send("/route/match", "{\"points\":[" + A + "," + C + "]}")
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].h3cells.length()").value(3));
        // A single point is not enough to match, so the result is an empty array.
        send("/route/match", "{\"points\":[" + A + "]}").andExpect(content().string("[]"));
        send("/route/match", "{\"points\":[" + FAR + "," + FAR + "]}").andExpect(content().string("[]"));
        // A body without points is rejected with 400 yet still returns an empty array.
        send("/route/match", "{}").andExpect(status().isBadRequest()).andExpect(content().string("[]"));
    }
}
