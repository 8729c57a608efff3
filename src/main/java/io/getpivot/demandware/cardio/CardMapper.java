/*
 * Turns a scanned card's details into an order payment request. map copies the number, security
 * code and expiry fields across unchanged, and converts the card type to the request's string name
 * through mapCardType.
 */
package io.getpivot.demandware.cardio;

import io.card.payment.CardType;
import io.card.payment.CreditCard;
import io.getpivot.demandware.api.request.OrderPaymentCardRequest;

public class CardMapper {

  public static OrderPaymentCardRequest map(CreditCard card) {
    OrderPaymentCardRequest paymentCardRequest = OrderPaymentCardRequest.create();
    paymentCardRequest.setCardType(mapCardType(card.getCardType()));
    paymentCardRequest.setNumber(card.cardNumber);
    paymentCardRequest.setSecurityCode(card.cvv);
    paymentCardRequest.setExpirationMonth(card.expiryMonth);
    paymentCardRequest.setExpirationYear(card.expiryYear);

    return paymentCardRequest;
  }

  /**
   * Returns null for UNKNOWN and for any constant not listed, so the request's card type may be
   * null. A null cardType makes the switch itself throw NullPointerException.
   */
  public static String mapCardType(CardType cardType) {
    switch (cardType) {
      case AMEX:
        return "Amex";
      case DINERSCLUB:
        return "DinersClub";
      case DISCOVER:
        return "Discover";
      case MASTERCARD:
        return "MasterCard";
      case VISA:
        return "Visa";
      case MAESTRO:
        return "Maestro";
      case UNKNOWN:
      default:
        return null;
    }
  }

}
