/*
 * The kinds of entry; Gson maps the JSON type string to a constant by its name.
 */
package com.brilavel.downloader.model.entities;

public enum ElementType {
    MAP, MORE_APP, USAGE
}
