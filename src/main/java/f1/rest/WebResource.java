package f1.rest;

import f1.wrk.WrkDb;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriInfo;

import org.json.JSONObject;

/**
 * REST Web Service
 */
@Path("Web")
public class WebResource {

    /**
     * The connection opens as soon as the resource is built. Each database call below closes it,
     * so a WebResource instance supports one such call.
     */
    @Context
    private UriInfo context;
    private WrkDb wrk = new WrkDb();

    /**
     * Creates a new instance of WebResource
     */
    public WebResource() {
    }

    /**
     * Username and password arrive as path segments, not as the form body. The reply is always
     * JSON with a "response" text, whatever the outcome.
     */
    @POST
    @Path("connexion/{username}/{pwd}")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public String getConnexion(@PathParam("username") String username, @PathParam("pwd") String pass) {
        boolean result = wrk.checkConnexion(username, pass);
        JSONObject json = null;
        if(result){
            json = new JSONObject();
            // The username is echoed back only on success.
            json.put("response", "Login as user : " + username + " OK");
        }
        
        else{
            json = new JSONObject();
            json.put("response", "Login KO");
        }
        return json.toString();
    }

    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Path("signUp/{username}/{pwd}")
    public String postSignUp(@PathParam("username") String username,@PathParam("pwd") String pwd) {
        // This is false when the insert fails or no connection could be opened.
        boolean result = wrk.ajouterMembre(username, pwd);
        JSONObject json = new JSONObject();
        // Here "response" is a boolean, unlike the text sent by the login endpoint.
        json.put("response", result);
        json.put("username", username);
        return json.toString();
    }

    /**
     * Retrieves representation of an instance of f1.rest.WebResource
     *
     * @return an instance of java.lang.String
     */
    @GET
    @Produces(MediaType.APPLICATION_XML)
    public String getXml() {
        //TODO return proper representation object
        wrk.close();
        throw new UnsupportedOperationException();
    }

    /**
     * PUT method for updating or creating an instance of WebResource
     *
     * @param content representation for the resource
     */
    @PUT
    @Consumes(MediaType.APPLICATION_XML)
    public void putXml(String content) {
        wrk.close();
    }
}
