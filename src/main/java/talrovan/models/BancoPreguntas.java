/*
 * Holds the settings and question counts of one BancoPreguntas as a mutable, serializable bean:
 * every field has a plain getter and a setter that overwrites it with no check. The counters are
 * separate ints that no method derives from another, so whatever code fills them must keep them
 * consistent itself. Reference fields, namely the Dates, the Profesor list and the Usuario, are
 * stored and returned as the same objects, so changes made through one holder are seen by all.
 */
package talrovan.models;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class BancoPreguntas implements Serializable{
	/**
	 * A fixed serialVersionUID of 1L lets older serialized instances still be read after
	 * compatible field changes, because it is not recomputed when fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;
	private int id;
	private boolean completo;
	/**
	 * numeroPreguntas is set on its own; no setter updates it when the counters below change, and
	 * no code here checks that they add up to it.
	 */
	private int numeroPreguntas;
	
	private int numeroPreguntasValidadas;
	
	private int numeroPreguntasNuevas;
	private int numeroPreguntasAntiguas;
	private int numeroPreguntasModificadasNuevas;
	private int numeroPreguntasModificadasAntiguas;
	
	private int numeroPreguntasObjetivas;
	private int numeroPreguntasNoObjetivas;
	
	private int numeroPreguntasActivasValidadas;
	private int numeroPreguntasActivasNoValidadas;
	/**
	 * The validated, active and inactive counters are likewise independent fields, and setting one
	 * never changes another.
	 */
	private int numeroPreguntasNoValidadas;
	private int numeroPreguntasInactivas;
	private int numeroPreguntasActivas;
		
	private int numActual;
	private Date fechaCreacion;
	private int estado;
	private String nombre;
	private int numeroNivelesConocimiento;
	/**
	 * idIdiomaPreferido, like estado and tipoEventoEvaluacion, is a bare int code with no range
	 * check in this class.
	 */
	private int idIdiomaPreferido;
	private int mathjax;
	private int olm;
	private String pathImagenes;
	private String departamento;
	/**
	 * The two permitidoModificar Dates have no ordering check, so a Desde later than Hasta, or
	 * either left null, is stored as given.
	 */
	private Date permitidoModificarDesde;
	private Date permitidoModificarHasta;
	
	/**
	 * Starts null rather than empty, so getListaProfesoresPermisos returns null until a list is
	 * set; the field name begins with a capital letter, which is why its setter assigns it without
	 * this.
	 */
	private List<Profesor> ListaProfesoresPermisos=null;
	
	private Usuario creador;
	
	private Date fechaActualizacion;
	
	private int tipoEventoEvaluacion;
	
	//Getters and Setters
	
	public int getId() {
		return id;
	}

	public boolean isCompleto() {
		return completo;
	}

	public void setCompleto(boolean completo) {
		this.completo = completo;
	}

	public int getNumeroPreguntas() {
		return numeroPreguntas;
	}

	public void setNumeroPreguntas(int numeroPreguntas) {
		this.numeroPreguntas = numeroPreguntas;
	}

	public int getNumeroPreguntasObjetivas() {
		return numeroPreguntasObjetivas;
	}

	public void setNumeroPreguntasObjetivas(int numeroPreguntasObjetivas) {
		this.numeroPreguntasObjetivas = numeroPreguntasObjetivas;
	}

	public int getNumeroPreguntasNoObjetivas() {
		return numeroPreguntasNoObjetivas;
	}

	public void setNumeroPreguntasNoObjetivas(int numeroPreguntasNoObjetivas) {
		this.numeroPreguntasNoObjetivas = numeroPreguntasNoObjetivas;
	}

	public int getNumeroPreguntasNoValidadas() {
		return numeroPreguntasNoValidadas;
	}

	public void setNumeroPreguntasNoValidadas(int numeroPreguntasNoValidadas) {
		this.numeroPreguntasNoValidadas = numeroPreguntasNoValidadas;
	}

	public int getNumeroPreguntasActivasValidadas() {
		return numeroPreguntasActivasValidadas;
	}

	public void setNumeroPreguntasActivasValidadas(int numeroPreguntasActivasValidadas) {
		this.numeroPreguntasActivasValidadas = numeroPreguntasActivasValidadas;
	}
	
	public int getNumeroPreguntasActivasNoValidadas() {
		return numeroPreguntasActivasNoValidadas;
	}
	
	public void setNumeroPreguntasActivasNoValidadas(int numeroPreguntasActivasNoValidadas) {
		this.numeroPreguntasActivasNoValidadas = numeroPreguntasActivasNoValidadas;
	}

	public int getNumeroPreguntasInactivas() {
		return numeroPreguntasInactivas;
	}

	public void setNumeroPreguntasInactivas(int numeroPreguntasInactivas) {
		this.numeroPreguntasInactivas = numeroPreguntasInactivas;
	}

	public int getNumeroPreguntasActivas() {
		return numeroPreguntasActivas;
	}

	public void setNumeroPreguntasActivas(int numeroPreguntasActivas) {
		this.numeroPreguntasActivas = numeroPreguntasActivas;
	}

	public int getNumActual() {
		return numActual;
	}

	public void setNumActual(int numActual) {
		this.numActual = numActual;
	}

	public Date getFechaCreacion() {
		return fechaCreacion;
	}

	public void setFechaCreacion(Date fechaCreacion) {
		this.fechaCreacion = fechaCreacion;
	}

	public int getNumeroPreguntasValidadas() {
		return numeroPreguntasValidadas;
	}

	public void setNumeroPreguntasValidadas(int numeroPreguntasValidadas) {
		this.numeroPreguntasValidadas = numeroPreguntasValidadas;
	}

	public int getEstado() {
		return estado;
	}

	public void setEstado(int estado) {
		this.estado = estado;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	
	/**
	 * Returns the stored list itself, so adding or removing Profesor entries through the result
	 * changes this bean.
	 */
	public List<Profesor> getListaProfesoresPermisos() {
		return ListaProfesoresPermisos;
	}
	
	/**
	 * Keeps the caller's list object rather than a copy; passing null restores the initial state.
	 */
	public void setListaProfesoresPermisos(List<Profesor> listaProfesoresPermisos) {
		ListaProfesoresPermisos = listaProfesoresPermisos;
	}
	
	public String getDepartamento() {
		return departamento;
	}
	
	public void setDepartamento(String departamento) {
		this.departamento = departamento;
	}
	
	public int getNumeroPreguntasNuevas() {
		return numeroPreguntasNuevas;
	}

	public void setNumeroPreguntasNuevas(int numeroPreguntasNuevas) {
		this.numeroPreguntasNuevas = numeroPreguntasNuevas;
	}

	public int getNumeroPreguntasAntiguas() {
		return numeroPreguntasAntiguas;
	}

	public void setNumeroPreguntasAntiguas(int numeroPreguntasAntiguas) {
		this.numeroPreguntasAntiguas = numeroPreguntasAntiguas;
	}
	
	public int getNumeroPreguntasModificadasNuevas() {
		return numeroPreguntasModificadasNuevas;
	}

	public void setNumeroPreguntasModificadasNuevas(
			int numeroPreguntasModificadasNuevas) {
		this.numeroPreguntasModificadasNuevas = numeroPreguntasModificadasNuevas;
	}
	
	public int getNumeroPreguntasModificadasAntiguas() {
		return numeroPreguntasModificadasAntiguas;
	}

	public void setNumeroPreguntasModificadasAntiguas(
			int numeroPreguntasModificadasAntiguas) {
		this.numeroPreguntasModificadasAntiguas = numeroPreguntasModificadasAntiguas;
	}
	
	/**
	 * Like the other Date getters, this returns the stored object, so mutating it changes this
	 * bean's value.
	 */
	public Date getFechaActualizacion() {
		return fechaActualizacion;
	}

	public void setFechaActualizacion(Date fechaActualizacion) {
		this.fechaActualizacion = fechaActualizacion;
	}
	
	public int getTipoEventoEvaluacion() {
		return tipoEventoEvaluacion;
	}

	public void setTipoEventoEvaluacion(int tipoEventoEvaluacion) {
		this.tipoEventoEvaluacion = tipoEventoEvaluacion;
	}
	public Date getPermitidoModificarDesde() {
		return permitidoModificarDesde;
	}

	public void setPermitidoModificarDesde(Date permitidoModificarDesde) {
		this.permitidoModificarDesde = permitidoModificarDesde;
	}

	public Date getPermitidoModificarHasta() {
		return permitidoModificarHasta;
	}

	public void setPermitidoModificarHasta(Date permitidoModificarHasta) {
		this.permitidoModificarHasta = permitidoModificarHasta;
	}
	public int getNumeroNivelesConocimiento(){
		return numeroNivelesConocimiento;
	}

	/**
	 * The parameter is named numeroNiveles, but it writes numeroNivelesConocimiento.
	 */
	public void setNumeroNivelesConocimiento(int numeroNiveles) {
		this.numeroNivelesConocimiento = numeroNiveles;
	}
	
	public int getIdIdiomaPreferido() {
		return idIdiomaPreferido;
	}

	public void setIdIdiomaPreferido(int idIdiomaPreferido) {
		this.idIdiomaPreferido = idIdiomaPreferido;
	}

	/**
	 * mathjax and olm are plain ints; this class attaches no meaning to particular values and
	 * accepts any int.
	 */
	public int getMathjax() {
		return mathjax;
	}

	public void setMathjax(int mathjax) {
		this.mathjax = mathjax;
	}

	public int getOlm() {
		return olm;
	}

	public void setOlm(int olm) {
		this.olm = olm;
	}

	public String getPathImagenes() {
		return pathImagenes;
	}

	public void setPathImagenes(String pathImagenes) {
		this.pathImagenes = pathImagenes;
	}

	public Usuario getCreador() {
		return creador;
	}

	public void setCreador(Usuario creador) {
		this.creador = creador;
	}
}
