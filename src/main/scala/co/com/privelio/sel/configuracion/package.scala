/*
 * Aliases Origen and Destino to plain String, so any string fits either.
 */
package co.com.privelio.sel

package object configuracion {
  type Origen = String
  type Destino = String
}
