/*
 * Starts the Spring Boot application, whose component scanning from this package picks up the
 * route controller and repository.
 */
package com.example.route;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class RouteAppApplication {
	public static void main(String[] args) {
		SpringApplication.run(RouteAppApplication.class, args);
	}

}
