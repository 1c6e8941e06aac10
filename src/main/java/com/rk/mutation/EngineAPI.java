package com.rk.mutation;

/**
 * Operations for the editor, user prompts, HTTP and app control; each method returns its result
 * directly rather than through a callback.
 */
public interface EngineAPI {
  
   /**
     * Shows a dialog.
     * 
     * @param title   The title text of the dialog.
     * @param message The message text of the dialog.
     */
    void showDialog(String title, String message);

    /**
     * Gets the current raw text content of the editor.
     * 
     * @return A string containing the entire editor content.
     */
    String getEditorText();

    /**
     * Sets the entire text content of the editor.
     * This will replace whatever is currently there.
     * 
     * @param text The new string to place in the editor.
     */
    void setEditorText(String text);

    /**
     * Makes an HTTP request and returns the result as a string.
     * 
     * @param url The full URL to request.
     * @param method The HTTP method to use (e.g., "GET", "POST").
     * @return The body of the HTTP response.
     */
    String http(String url,String method);
    
    /**
     * Gets the text content for the given path.
     */
    String getEditorTextFromPath(String path);
    /**
     * Terminates the entire app.
     */
    void exit();
    
    
    
    /**
     * Shows a short message to the user; unlike showDialog it takes no title.
     */
    void showToast(String msg);
    
    /**
     * Asks the user for text input and returns it.
     */
    String showInput(String title, String hint,String def);
    
    /**
     * The parameter is a double, so fractional waits such as 0.5 seconds can be passed.
     */
    void sleep(double seconds);

}
