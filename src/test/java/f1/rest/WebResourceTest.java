package f1.rest;

import static org.junit.Assert.assertEquals;

import f1.wrk.WrkDb;

import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;

/**
 * Tests des services REST contre la vraie base (schéma src/main/sql/schema.sql chargé)
 */
public class WebResourceTest {

    // Un nom unique pour chaque exécution
    private final String username = "membre" + UUID.randomUUID();

    @Test
    public void signUpAccepteUnNomNouveauEtRefuseUnNomPris() {
        JSONObject json = new JSONObject(new WebResource().postSignUp(username, "secret"));
        assertEquals(true, json.get("response"));
        assertEquals(username, json.get("username"));

        json = new JSONObject(new WebResource().postSignUp(username, "autre"));
        assertEquals(false, json.get("response"));
    }

    @Test
    public void connexionVerifieLeMotDePasse() {
        new WebResource().postSignUp(username, "secret");

        JSONObject json = new JSONObject(new WebResource().getConnexion(username, "secret"));
        assertEquals("Login as user : " + username + " OK", json.get("response"));

        json = new JSONObject(new WebResource().getConnexion(username, "faux"));
        assertEquals("Login KO", json.get("response"));
    }

    @Test
    public void lireRendUnMembreDePlusApresUneInscription() {
        int avant = new WrkDb().lire().size();
        new WebResource().postSignUp(username, "secret");
        assertEquals(avant + 1, new WrkDb().lire().size());
    }
}
