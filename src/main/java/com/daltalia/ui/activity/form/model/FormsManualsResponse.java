package com.daltalia.ui.activity.form.model;

/**
 * Gson model for the forms-and-manuals reply. No screen reads it yet, so it holds no fields.
 */
public class FormsManualsResponse {
}
