package app.ui.listener;

/**
 * What a syllabus list reports item taps to: SyllabusActivity, whose SyllabusClickListener takes
 * it back from the adapter.
 */
public interface SyllabusListener {
}
