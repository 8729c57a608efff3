/*
 * Holds a letter and a title as public final fields, fixed once by the constructor.
 */
package com.cyvevex.model;

public class Attribute {

        public final String letter;

        public final String title;

        public Attribute(String letter, String title) {
            this.letter = letter;
            this.title = title;
        }
}
