/*
 * The kinds of range that annotated text may carry.
 */
package unnamed;

public enum AnnotationKind { Paragraph, Span, VerbatimTts, Url, Link, Clickable, String }
