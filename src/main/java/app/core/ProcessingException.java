package app.core;

/**
 * Тип исключения, который возникает при ошибке
 */
public final class ProcessingException extends RuntimeException {

  /**
   * Unchecked, so callers need not declare it. Both constructors leave the cause unset.
   */
  public ProcessingException() {
    super();
  }

  public ProcessingException(String message) {
    super(message);
  }
}
