package f1.rest;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

/**
 * Configuration JAX-RS : les ressources sont servies sous /webresources
 */
@ApplicationPath("webresources")
public class ApplicationConfig extends Application {
}
