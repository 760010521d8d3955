// Stand-in: the online translation service behind TranslateUtil is not available here. This plain
// stand-in does no translation and no network call; it hands the text back unchanged.
package standin.translate;

public class TranslateService {

    public String translate(String from, String to, String text) {
        return text;
    }
}
