/*
 * Lists the quiz kinds that decide which image array each round shows.
 */
package dlab.germanstates;

public enum QuizType {
    FLAGS,
    MAPS,
    WAPPEN
}
