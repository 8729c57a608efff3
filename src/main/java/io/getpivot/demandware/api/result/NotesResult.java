/*
 * Wraps a list of notes read from JSON; no accessor is declared here, so the mapper in this
 * package reads and writes mNotes directly.
 */
package io.getpivot.demandware.api.result;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import io.getpivot.demandware.model.Note;

import java.util.ArrayList;

/**
 * Notes result model object
 */
@JsonObject
public class NotesResult {

    @JsonField(name = "notes")
    protected ArrayList<Note> mNotes;

    protected NotesResult() {
    }
}
