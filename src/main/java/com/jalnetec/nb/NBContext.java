package com.jalnetec.nb;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import sdk.aj;
import sdk.bz;
import sdk.qn;

/**
 * The server that requests go to, and the folder that holds the data files.
 */
public class NBContext implements bz {
    private String serverUrl;
    private aj dataManager;

    /**
     * @param serverUrl the URL that queries are posted to
     * @param dataFolder the folder of the data files, or null when there is none
     */
    public NBContext(String serverUrl, File dataFolder) {
        this.serverUrl = serverUrl;
        this.dataManager = (dataFolder != null) ? new aj(dataFolder) : null;
    }

    public aj getDataManager() {
        return dataManager;
    }

    /**
     * Posts a query element to the server and reads the reply element.
     * 
     * @param query the query
     * @return the reply
     * @throws NBException when the server can't be reached or does not answer 200
     */
    public qn query(qn query) throws NBException {
        try {
            HttpURLConnection connection = (HttpURLConnection)new URL(serverUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
            query.write(dos);
            dos.close();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new NBException("The server answered " + code + " to " + query.getName(), null);
            }
            DataInputStream dis = new DataInputStream(connection.getInputStream());
            try {
                return qn.read(dis);
            } finally {
                dis.close();
            }
        } catch (IOException e) {
            throw new NBException("The " + query.getName() + " failed: " + e.getMessage(), e);
        }
    }
}
