package com.daltalia.ui.activity.modelUploadPdf;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the PDF upload reply, wrapping the response envelope.
 */
public class PdfUpload {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

}
